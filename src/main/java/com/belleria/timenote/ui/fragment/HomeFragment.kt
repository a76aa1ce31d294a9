/*
 * Lists every note in a pull-to-refresh list and opens an add-note screen from the add button. The
 * list reloads on pull and when an addNoteFinish event arrives. Loads read the database on the IO
 * dispatcher, then hand results to the adapter on the main thread, which also ends any running
 * refresh. initView must run first since it creates the adapter.
 */
package com.belleria.timenote.ui.fragment

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belleria.timenote.base.BaseXFragment
import com.belleria.timenote.dao.manager.DataBaseManager
import com.belleria.timenote.databinding.FragmentHomeBinding
import com.belleria.timenote.event.MessageEvent
import com.belleria.timenote.event.MessageType
import com.belleria.timenote.ui.activity.MainActivity
import com.belleria.timenote.ui.activity.NoteDetailActivity
import com.belleria.timenote.ui.activity.addContentActivity
import com.belleria.timenote.ui.adapter.NoteAdapter2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AfterPermissionGranted

class HomeFragment : BaseXFragment<FragmentHomeBinding>() {

    var curType: String = ""

    override fun initView() {
        adapter = NoteAdapter2()
        binding.add.setOnClickListener {
            startEditContentActivity()
        }

        binding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HomeFragment.adapter
        }
        getAllNote()
        binding.refresh.apply {
            // Only pull-to-refresh is used. Load-more is off, so each refresh replaces the whole
            // list.
            setEnableLoadMore(false)
            setOnRefreshListener {
                getAllNote()
            }
        }
        adapter.setOnItemClickListener { _, position ->
            NoteDetailActivity.start(requireContext(), adapter.items[position])
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        //添加笔记后回调
        if (event.type == MessageType.addNoteFinish) {
            getAllNote()
            val act = requireActivity() as MainActivity
            act.getAllType()
        }
    }


    /**
     * Reads all notes on IO, then on the main thread replaces the adapter's list and ends the
     * refresh indicator if one is showing.
     */
    fun getAllNote(typeName: String = "") {
        lifecycleScope.launch(Dispatchers.IO) {
            val allNote = DataBaseManager.noteDB.noteDao.getAllNote()
            withContext(Dispatchers.Main) {
                adapter.setList(allNote)
                finishRefreshAndLoadMore()
            }
        }
    }

    /**
     * EasyPermissions calls this again once the permissions requested with code 18 are granted.
     */
    @AfterPermissionGranted(18)
    fun startEditContentActivity() {
        val act = requireActivity() as MainActivity
        // An empty or null type name starts the add screen with no extra. Any other name is passed
        // as the "type" extra.
        when (act.getTypeName()) {
            "", null -> {
                startActivity(
                    Intent(
                        requireActivity(),
                        addContentActivity::class.java
                    )
                )
            }
            else -> {
                startActivity(
                    Intent(
                        requireActivity(),
                        addContentActivity::class.java
                    )
                        .putExtra("type", act.getTypeName())
                )
            }
        }
    }

    lateinit var adapter: NoteAdapter2

    /**
     * Each finish call runs only when that state is active, so the call after the first load,
     * which is not a refresh, changes nothing.
     */
    fun finishRefreshAndLoadMore() {
        if (binding.refresh.isRefreshing) {
            binding.refresh.finishRefresh()
        }
        if (binding.refresh.isLoading) {
            binding.refresh.finishLoadMore()
        }
    }
}
